// Stand-in for the video SDK's base of its info objects (Doris/PlayKit ads; no registry serves it).
package common;

public interface BaseInfo {
}
