// Stand-in for a response model of the AMG media SDK's HTTP API (com.brivolix.amg_playkit), which
// no registry serves: the answer that BooleanCallback receives and does not read. The app reads none of its fields.
package app.callbacks;

public class ActivityResultSink {
}
