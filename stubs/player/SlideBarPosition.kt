// Stand-in for the video SDK's scrub-bar position (AMG PlayKit; no registry serves it): where the
// standard controls put the slide bar.
package player

enum class SlideBarPosition { top, bottom }
