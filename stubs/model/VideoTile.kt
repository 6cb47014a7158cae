// Stand-in for the Doris SDK's video tile model (com.alletec.doris; no registry serves it): the entry
// a VideoTileView shows.
package model

class VideoTile(val id: String? = null, val title: String? = null, val subtitle: String? = null, val thumbnailUrl: String? = null)
