// Stand-in for a response model of the AMG media SDK's HTTP API (com.brivolix.amg_playkit), which
// no registry serves: the context-data answer that ContextDataCallback hands on (getContextData). The app reads none of its fields.
package app.callbacks;

public class DatePickerFragment {
}
