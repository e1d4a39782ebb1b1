/*
 * Checks every Moxy view state generically. viewStateClasses finds each View$$State class beside
 * TMDriverApplication. value builds arguments, recordingView turns what an attached view receives
 * into Call records, and commands reads the queued commands through reflection. Method.call
 * invokes a view-state method and returns the Call that a view should later receive. For each
 * class, commands are queued with no view attached, then two attaches in a row show what each
 * strategy replays once and what it keeps. Finally, direct delivery is checked with a view
 * attached.
 */
package ru.zenrenix.www

import android.net.Uri
import java.io.File
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.time.LocalDate
import java.time.LocalDateTime
import moxy.MvpView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommands
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Every Moxy view state of the app: each method reaches an attached view with its arguments, and
 * calls made before any view is attached are replayed on attach as the command's strategy says.
 */
@RunWith(RobolectricTestRunner::class)
class ViewStatesTest {

    /**
     * Compared by method name and the argument list, so a recorded delivery equals the expected
     * one only if it has the same arguments in the same order.
     */
    private data class Call(val method: String, val args: List<Any?>)

    private fun viewStateClasses(): List<Class<*>> {
        /**
         * The resource must be a plain file, because File(URI) accepts only file: URIs. From the
         * class file, four parentFile steps go up through www, zenrenix and ru to the classpath
         * root.
         */
        val app = File(javaClass.classLoader!!.getResource("ru/zenrenix/www/TMDriverApplication.class")!!.toURI())
        val root = app.parentFile.parentFile.parentFile.parentFile
        return root.walkTopDown()
            .filter { it.name.endsWith("View\$\$State.class") }
            .map { Class.forName(it.relativeTo(root).path.removeSuffix(".class").replace(File.separatorChar, '.')) }
            .toList()
    }

    /** A value of the given type; variants differ from each other. */
    private fun value(type: Class<*>, variant: Int): Any = when {
        // Booleans alternate: variant 1 gives false, 2 gives true and 3 gives false again, so the
        // two queued calls always differ.
        type == Boolean::class.javaPrimitiveType || type == java.lang.Boolean::class.java -> variant % 2 == 0
        type == Int::class.javaPrimitiveType || type == java.lang.Integer::class.java -> variant
        type == Long::class.javaPrimitiveType || type == java.lang.Long::class.java -> variant.toLong()
        type == Float::class.javaPrimitiveType -> variant.toFloat()
        type == Double::class.javaPrimitiveType -> variant.toDouble()
        type == String::class.java -> "value $variant"
        type == ByteArray::class.java -> byteArrayOf(variant.toByte())
        type == Uri::class.java -> Uri.parse("content://item/$variant")
        type == LocalDate::class.java -> LocalDate.ofEpochDay(variant.toLong())
        type == LocalDateTime::class.java -> LocalDateTime.of(2024, 1, variant, 0, 0)
        // ArrayList comes before HashSet, so List, Collection and Iterable parameters get a
        // one-element ArrayList, and only Set types get the HashSet.
        type.isAssignableFrom(ArrayList::class.java) -> arrayListOf<Any>("item $variant")
        type.isAssignableFrom(HashSet::class.java) -> hashSetOf<Any>(variant.toLong())
        else -> type.constructors.first().let { it.newInstance(*it.parameterTypes.map { p -> value(p, variant) }.toTypedArray()) }
    }

    /**
     * Returns null for every view method, which works because the view methods return nothing.
     * equals and hashCode go by identity, so detachView finds the same proxy that attachView
     * added.
     */
    private fun recordingView(viewType: Class<*>, calls: MutableList<Call>): MvpView =
        Proxy.newProxyInstance(viewType.classLoader, arrayOf(viewType)) { proxy, method, args ->
            when (method.name) {
                "equals" -> proxy === args!![0]
                "hashCode" -> System.identityHashCode(proxy)
                "toString" -> "recording ${viewType.simpleName}"
                else -> calls.add(Call(method.name, args?.toList().orEmpty())).let { null }
            }
        } as MvpView

    @Suppress("UNCHECKED_CAST")
    private fun MvpViewState<MvpView>.commands() =
        MvpViewState::class.java.getDeclaredField("viewCommands").apply { isAccessible = true }.get(this) as ViewCommands<MvpView>

    private fun Method.call(state: Any, variant: Int): Call {
        val args = parameterTypes.map { value(it, variant) }
        invoke(state, *args.toTypedArray())
        return Call(name, args)
    }

    @Test
    fun viewStatesDeliverAndReplayEveryCommandAsItsStrategySays() {
        val classes = viewStateClasses()
        assertEquals(47, classes.size) // the 46 of the app and SplashView's, which Moxy generates
        for (stateClass in classes) {
            @Suppress("UNCHECKED_CAST")
            val state = stateClass.getDeclaredConstructor().newInstance() as MvpViewState<MvpView>
            val viewType = stateClass.interfaces.single { MvpView::class.java.isAssignableFrom(it) }
            val replayed = mutableListOf<Call>()
            val replayedAgain = mutableListOf<Call>()
            for (method in viewType.methods) {
                // Called with variants 1 and 2 while no view is attached. Each call must leave a
                // queued command tagged with the method's name.
                val calls = (1..2).map { variant ->
                    method.call(state, variant).also { assertEquals(method.name, state.commands().currentState.last().tag) }
                }
                when (val strategy = state.commands().currentState.last().strategyType) {
                    // Add-to-end-single drops the earlier command with the same tag, so only the
                    // second call is expected, on both attaches. For SplashView.setState that is
                    // SplashState(true).
                    AddToEndSingleStrategy::class.java -> listOf(calls.last()).let { replayed += it; replayedAgain += it }
                    AddToEndStrategy::class.java -> { replayed += calls; replayedAgain += calls }
                    // One-execution commands are replayed on the first attach and then dropped.
                    // showMainActivity, for example, is expected twice the first time and not at
                    // all the second time.
                    OneExecutionStateStrategy::class.java -> replayed += calls
                    else -> throw AssertionError("${stateClass.simpleName}.${method.name}: $strategy")
                }
            }

            val first = mutableListOf<Call>()
            // The first view is detached at once so that one-execution commands are used up before
            // the second attach.
            recordingView(viewType, first).let { state.attachView(it); state.detachView(it) }
            assertEquals(stateClass.simpleName, replayed, first)

            val second = mutableListOf<Call>()
            state.attachView(recordingView(viewType, second))
            assertEquals(stateClass.simpleName, replayedAgain, second)

            // With a view attached, each method must reach that view immediately, exactly once,
            // whatever its strategy.
            for (method in viewType.methods) {
                second.clear()
                val call = method.call(state, 3)
                // The view receives the very argument objects that were passed in, so
                // identity-equal types such as ByteArray and the empty state classes still compare
                // equal.
                assertEquals("${stateClass.simpleName} attached", listOf(call), second)
            }
        }
    }
}
