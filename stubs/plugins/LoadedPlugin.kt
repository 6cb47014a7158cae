// Stand-in for Kaltura PlayKit's loaded-plugin record (no registry serves PlayKit): a plugin the
// player has loaded.
package plugins

class LoadedPlugin(val plugin: PlayKitPlugin)
