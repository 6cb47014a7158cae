// Stand-in for a response model of the AMG media SDK's HTTP API (com.brivolix.amg_playkit), which
// no registry serves: the PageApi's getPage answer (app.network.api). The app reads none of its fields.
package app.callbacks;

public class Page {
}
