// Stand-in for the video SDK's stream format (AMG PlayKit; no registry serves it): the manifest a
// cast URL is built for, progressive MP4 or HLS (applehttp).
package mediatypes

enum class StreamFormat { MP4, HLS }
