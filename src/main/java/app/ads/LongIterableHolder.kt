/*
 * Abstract type combining Iterable of Long with SequenceMarker; it declares no members.
 */
package app.ads

abstract class LongIterableHolder : Iterable<Long>, SequenceMarker
