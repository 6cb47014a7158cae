/*
 * Where an ad comes from; AdInfoImpl reports client whenever it holds a source.
 */
package ads.model;

public enum AdOrigin {
    client, server
}
