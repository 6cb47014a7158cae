// Stand-in for Kaltura PlayKit's PlayerDecorator (no registry serves PlayKit): what a plugin puts
// around the player to take over some of its calls; the stand-in's decorators take over none.
package plugins

open class PlayerDecorator
