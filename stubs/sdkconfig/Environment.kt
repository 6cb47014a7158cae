// Stand-in for the AMG SDK's environment choice (com.brivolix core SDK; no registry serves it).
package sdkconfig

enum class Environment { PRODUCTION, STAGING, DEVELOPMENT }
