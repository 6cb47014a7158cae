// Stand-in for the video SDK's ad event source (Doris/PlayKit ads; no registry serves it): what an ad
// event comes from.
package adevents;

public interface AdEventSource {
}
