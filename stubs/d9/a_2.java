// Stand-in for Kotlin's CoroutineSingletons.
package d9;

public enum a_2 { COROUTINE_SUSPENDED }
