package app.feed3

import io.reactivex.m_2
import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.FieldCcContentReference

/**
 * Emits the nid of the first content reference whose path alias equals [alias],
 * or "none_1@" when there is none, then completes.
 */
class PathAliasMatcher(owner: CachedRepository, emitter: pc.d_2.a_2<String>, val alias: String) : Function1<List<FieldCcContentReference?>?, Unit> {
    val emitter: m_2<String> = emitter

    override fun invoke(contentReferences: List<FieldCcContentReference?>?) {
        var emitted = false

        // The match is case-sensitive. Null entries, entries without a path and a null list all
        // lead to the fallback.
        val contentReference = contentReferences?.firstOrNull { p1 ->
            p1?.path?.alias.equals(alias, false)
        }

        if (contentReference != null) {
            val nid = contentReference.nid
            // A match with a null nid is treated like no match and gets "none_1@".
            if (nid != null) {
                emitter.b(nid.toLong().toString())
                emitted = true
            }
        }

        if (!emitted) {
            emitter.b("none_1@")
        }

        // a is called on every path, after exactly one value.
        emitter.a()
    }
}
