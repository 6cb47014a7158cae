// Stand-in for the AMG SDK's log level (com.brivolix core SDK; no registry serves it).
package sdkconfig

enum class LogLevel { None, Error, Debug, All }
