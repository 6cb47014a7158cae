// Stand-in for kotlinx.coroutines' internal ScopeCoroutine under the name the decompiler gave it:
// the completion of an undispatched block. Member: tryResume (makeCompletingOnce there).
package scope

interface FragmentLoginBinding {
    fun tryResume(result: Any?): Any?
}
