/*
 * Open, module-internal subclass of BaseCache that declares no members.
 */
package app.ads

internal open class LegacyCacheBase : BaseCache()
