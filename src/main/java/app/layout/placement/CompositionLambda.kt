/*
 * Packs many small two-argument behaviours into one lambda class, chosen by kind, with target as
 * the captured value. invoke dispatches on kind: 0 to 2 compute alignment offsets through
 * alignOffset, and 5, 6, 11, 13 and 14 emit UI through compose. Kinds 7 to 9 react to applied
 * snapshot changes through onChangesApplied, 10 folds one modifier element into a chain, and any
 * kind outside 0 to 14 checks a flow emission's context element. kind is fixed at construction, so
 * each instance does one job, and a target of the wrong type for its kind fails at the first cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "DEPRECATION", "DEPRECATION_ERROR", "OPT_IN_USAGE", "OPT_IN_USAGE_ERROR")

package app.layout.placement

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collection.IdentityArraySet
import androidx.compose.runtime.composeRuntimeError
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.ReaderKind
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.runtime.snapshots.StateObjectImpl
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.ComposedModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import prefs.LanguagePrefs
import screens.AppLanguage
import screens.ComposeScreen
import screens.LanguageScreen
import screens.LanguageSelectLambdas
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt

/**
 * Two-argument lambda whose behaviour is selected by [kind]; [target] is the captured value.
 */
class CompositionLambda(
    val kind: Int,
    val target: Any?,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    /** Snapshot apply observer: forwards the changed state objects to the captured receiver. */
    fun onChangesApplied(changed: Set<Any>) {
        // Reached from invoke with kinds 7, 8 and 9. Kind 7 expects a Recomposer, 8 a SendChannel,
        // and every other kind a SnapshotStateObserver.
        when (kind) {
            7 -> {
                val recomposer = target as Recomposer
                // The continuation is captured under the lock but resumed only after the lock is
                // released, so the resumed work never runs while stateLock is held.
                var continuation: Continuation<Unit>? = null
                synchronized(recomposer.stateLock) {
                    // Changes are recorded only when the recomposer's state is Idle or later in
                    // the enum order; earlier states such as shut down or inactive drop them.
                    if (recomposer._state.value >= Recomposer.State.Idle) {
                        // Fast path for IdentityArraySet: it walks the backing array directly,
                        // bounded by size rather than the array length, because slots past size
                        // are not members.
                        if (changed is IdentityArraySet<*>) {
                            val values = changed.values
                            val size = changed.size
                            for (index in 0 until size) {
                                val value = values[index] as Any
                                // A state object is kept only if something read it during
                                // composition. Any other kind of object is kept unconditionally
                                // because its readers cannot be checked.
                                if (value !is StateObjectImpl || value.isReadIn(ReaderKind.Composition)) {
                                    recomposer.snapshotInvalidations.add(value)
                                }
                            }
                        } else {
                            // Same filter as the fast path, applied through the ordinary iterator
                            // for any other Set type.
                            for (value in changed) {
                                if (value is StateObjectImpl && !value.isReadIn(ReaderKind.Composition)) {
                                    continue
                                }
                                recomposer.snapshotInvalidations.add(value)
                            }
                        }
                        // Recomputes the recomposer state now that invalidations exist. A non-null
                        // result is a waiting work loop to wake.
                        continuation = recomposer.deriveStateLocked()
                    }
                }
                continuation?.resume(Unit)
            }

            // trySend does not suspend, so if the channel is full or closed this change set is not
            // delivered.
            8 -> {
                // Only forward when a change could have been read by a snapshot flow
                if (changed.any { it !is StateObjectImpl || it.isReadIn(ReaderKind.SnapshotFlow) }) {
                    @Suppress("UNCHECKED_CAST")
                    (target as SendChannel<Set<Any>>).trySend(changed)
                }
            }

            else -> {
                // pendingChanges holds null, one set, or a list of sets queued for the observer,
                // and it is updated by compare-and-set so concurrent apply callbacks do not lose
                // each other's sets.
                val observer = target as SnapshotStateObserver
                while (true) {
                    val pendingChanges = observer.pendingChanges
                    val current = pendingChanges.get()
                    // For example, with nothing pending the new set is stored alone; with set A
                    // pending it becomes [A, changed]; with [A, B] pending it becomes [A, B,
                    // changed].
                    val next: Collection<Any?> =
                        when (current) {
                            null -> changed
                            is Set<*> -> listOf(current, changed)
                            is List<*> -> (current as Collection<Any?>) + listOf(changed)
                            else -> composeRuntimeError("Unexpected notification")
                        }
                    // If another thread replaced the pending value since it was read, the swap
                    // fails and the loop rebuilds from the fresh value.
                    if (pendingChanges.compareAndSet(current, next)) {
                        // Notifications are scheduled on the observer's executor only when
                        // draining reports something to notify.
                        if (observer.drainChanges()) {
                            observer.onChangedExecutor { observer.sendNotifications() }
                        }
                        return
                    }
                }
            }
        }
    }

    /**
     * Composable bodies for kinds 5, 6, 11 and 13; any other kind, which is 14 from invoke,
     * composes ComposeScreen.App.
     */
    fun compose(composer: Composer, changed: Int) {
        when (kind) {
            5 -> {
                // Skips the whole group when the caller's change bits say nothing changed and the
                // composer allows skipping. For example, changed 2 gives 2 and 3 = 2 and skips,
                // while changed 3 gives 3 and recomposes.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                @Suppress("UNCHECKED_CAST")
                val content = target as Function3<ColumnScope, Composer, Int, Unit>
                // Groups and the node are opened and closed strictly nested: the three starts and
                // endNode below are unwound in reverse order, and any mismatch corrupts the slot
                // table.
                composer.startReplaceableGroup(-483455358)
                // Column layout stacking children from the top, each aligned to the start edge.
                val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer)
                composer.startReplaceableGroup(-1323940314)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val factory = ComposeUiNode.Constructor
                val materializer = modifierMaterializerOf(Modifier)
                // invalidApplier throws, so composition stops here unless the composer has an
                // applier.
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                // A fresh node is built from the factory only while inserting; on recomposition
                // the existing node at this position is reused.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // Pushes the measure policy and the current composition locals onto the node so it
                // measures with this column policy and resolves locals from this position.
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is applied to the node only on insert or when it differs from the
                // remembered one, which avoids redundant node updates on recomposition.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash)
                    composer.apply(compositeKeyHash, setCompositeKeyHash)
                }
                // Applies the modifier to the node; here it is the empty Modifier.
                materializer(SkippableUpdater(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                // The captured content runs inside the column scope and the node, so the nodes it
                // emits become this column's children.
                content(ColumnScopeInstance, composer, 6)
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }

            6 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val modifier = Modifier.layoutId("Container")
                @Suppress("UNCHECKED_CAST")
                val container = target as Function2<Composer, Int, Unit>
                composer.startReplaceableGroup(733328855)
                // Box layout with children at the top-start corner; the true flag passes the box's
                // minimum constraints on to its children.
                val measurePolicy = rememberBoxMeasurePolicy(Alignment.TopStart, true, composer)
                composer.startReplaceableGroup(-1323940314)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val factory = ComposeUiNode.Constructor
                val materializer = modifierMaterializerOf(modifier)
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash)
                    composer.apply(compositeKeyHash, setCompositeKeyHash)
                }
                materializer(SkippableUpdater(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                // The captured content is emitted as the children of the box tagged with layout id
                // Container.
                container(composer, 0)
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }

            11 -> {
                // Mask 0b1011 keeps the force bit and the parameter bits. Changed 2 skips when the
                // composer is skipping, while changed 10 gives 10 and recomposes.
                if ((changed and 0b1011) == 0b10 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                (target as s2.a_2).a(composer, 8)
            }

            13 -> {
                if ((changed and 0b1011) == 0b10 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The starting locale comes from the stored language code. When that code is null
                // or blank, the device default locale is used instead.
                val screen = target as LanguageScreen
                val langCode = LanguagePrefs.getLanguageCode(screen.requireContext())
                var current = Locale.getDefault()
                if (langCode != null && !langCode.isBlank()) {
                    current = Locale(langCode)
                }

                // Three remembered states are created in fixed order under the same group key.
                // Their slot positions depend on that order, so reordering or conditionally
                // skipping one would swap states between recompositions.
                composer.startReplaceableGroup(-492369756)
                var selectedLangValue = composer.rememberedValue()
                if (selectedLangValue === Composer.Empty) {
                    // selectedLang and lang start from the same locale but are separate state
                    // objects, so each can change independently.
                    selectedLangValue = mutableStateOf(current, structuralEqualityPolicy())
                    composer.updateRememberedValue(selectedLangValue)
                }
                composer.endReplaceableGroup()
                @Suppress("UNCHECKED_CAST")
                val selectedLang = selectedLangValue as MutableState<Locale>

                composer.startReplaceableGroup(-492369756)
                var langValue = composer.rememberedValue()
                if (langValue === Composer.Empty) {
                    langValue = mutableStateOf(current, structuralEqualityPolicy())
                    composer.updateRememberedValue(langValue)
                }
                composer.endReplaceableGroup()
                @Suppress("UNCHECKED_CAST")
                val lang = langValue as MutableState<Locale>

                composer.startReplaceableGroup(-492369756)
                var expandedValue = composer.rememberedValue()
                if (expandedValue === Composer.Empty) {
                    expandedValue = mutableStateOf(false, structuralEqualityPolicy())
                    composer.updateRememberedValue(expandedValue)
                }
                composer.endReplaceableGroup()
                @Suppress("UNCHECKED_CAST")
                val consentMenuExpanded = expandedValue as MutableState<Boolean>

                // Coroutine scope bound to this composition
                composer.startReplaceableGroup(773894976)
                // The coroutine scope is remembered inside a canceller that cancels it when this
                // composition forgets it, so jobs started from it do not outlive the screen.
                composer.startReplaceableGroup(-492369756)
                var scopeValue = composer.rememberedValue()
                if (scopeValue === Composer.Empty) {
                    val canceller =
                        CompositionScopedCoroutineScopeCanceller(
                            createCompositionCoroutineScope(EmptyCoroutineContext, composer),
                        )
                    composer.updateRememberedValue(canceller)
                    scopeValue = canceller
                }
                composer.endReplaceableGroup()
                val consentStatusMap = (scopeValue as CompositionScopedCoroutineScopeCanceller).coroutineScope
                composer.endReplaceableGroup()

                val languages = arrayOf(AppLanguage.English, AppLanguage.Chinese, AppLanguage.ChineseHK)
                // Reading selectedLang.value here subscribes this body to it, so setting it
                // recomposes the drawer with the new selection.
                val selected = selectedLang.value

                // The selection callback is rebuilt only when the identity of lang or
                // consentMenuExpanded changes; otherwise the same callback object is passed to the
                // drawer on every recomposition.
                composer.startReplaceableGroup(511388516)
                val keysChanged = composer.changed(lang) or composer.changed(consentMenuExpanded)
                var onSelectLang = composer.rememberedValue()
                if (keysChanged || onSelectLang === Composer.Empty) {
                    onSelectLang = LanguageSelectLambdas(lang, consentMenuExpanded, 0)
                    composer.updateRememberedValue(onSelectLang)
                }
                composer.endReplaceableGroup()
                @Suppress("UNCHECKED_CAST")
                screen.privacySelectDrawer(languages, selected, onSelectLang as (Locale) -> Unit, composer, 72)

                // The dialog is composed only while consentMenuExpanded is true, and reading it
                // here makes toggling the flag add or remove the dialog.
                if (consentMenuExpanded.value) {
                    composer.startReplaceableGroup(1157296644)
                    // The dismiss callback is cached the same way and rebuilt only when the
                    // expanded-state instance changes.
                    val expandedChanged = composer.changed(consentMenuExpanded)
                    var onDismiss = composer.rememberedValue()
                    if (expandedChanged || onDismiss === Composer.Empty) {
                        onDismiss = d1.m_2(consentMenuExpanded, 1)
                        composer.updateRememberedValue(onDismiss)
                    }
                    composer.endReplaceableGroup()
                    @Suppress("UNCHECKED_CAST")
                    val dismiss = onDismiss as () -> Unit
                    val onShowPrivacyOptionsForm =
                        n3.f_2(consentStatusMap, consentMenuExpanded, lang, selectedLang, screen, 1)
                    val selectedColor = painterResource(2131623943, composer)
                    // lang.value is read while composing the dialog, so changing lang recomposes
                    // this branch with the new locale.
                    screen.WebViewPopDialog(
                        dismiss,
                        onShowPrivacyOptionsForm,
                        selectedColor,
                        "",
                        lang.value,
                        composer,
                        36352,
                    )
                }
            }

            else -> {
                if ((changed and 0b1011) == 0b10 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                (target as ComposeScreen).App(composer, 8)
            }
        }
    }

    /**
     * Computes where a zero-size item sits inside size. Kind 0 uses a vertical bias, kind 1 a full
     * two-axis bias alignment, and any other kind a horizontal bias.
     */
    fun alignOffset(size: IntSize, layoutDirection: LayoutDirection): IntOffset {
        val offsetThis = target
        return when (kind) {
            // The bias runs from -1 to 1 and maps to 0 to the full height. For example, bias 0 and
            // height 101 give 50.5, which rounds to 51, and bias 1 with height 100 gives 100.
            0 -> IntOffset(0, ((1 + (offsetThis as BiasAlignment.Vertical).bias) * (size.height / 2.0f)).roundToInt())

            // IntSize.Zero is the content size, so the offset places a point, not a box, inside
            // size.
            1 -> (offsetThis as BiasAlignment).align(IntSize.Zero, size, layoutDirection)

            else -> IntOffset((offsetThis as BiasAlignment.Horizontal).align(0, size.width, layoutDirection), 0)
        }
    }

    /**
     * Each kind casts its two arguments to what that kind needs; a caller passing other types gets
     * a cast failure, not a fallback.
     */
    override fun invoke(o1: Any?, o2: Any?): Any? {
        return when (kind) {
            0 -> alignOffset(o1 as IntSize, o2 as LayoutDirection)

            1 -> alignOffset(o1 as IntSize, o2 as LayoutDirection)

            2 -> alignOffset(o1 as IntSize, o2 as LayoutDirection)

            3 -> {
                a0.l_2.p(target)
                null
            }

            4 -> {
                (target as d1.y1_2).f(o2 as Offset)
                Unit
            }

            5 -> {
                compose(o1 as Composer, (o2 as Number).toInt())
                Unit
            }

            6 -> {
                compose(o1 as Composer, (o2 as Number).toInt())
                Unit
            }

            7 -> {
                @Suppress("UNCHECKED_CAST")
                onChangesApplied(o1 as Set<Any>)
                Unit
            }

            8 -> {
                @Suppress("UNCHECKED_CAST")
                onChangesApplied(o1 as Set<Any>)
                Unit
            }

            9 -> {
                @Suppress("UNCHECKED_CAST")
                onChangesApplied(o1 as Set<Any>)
                Unit
            }

            10 -> {
                // Fold step over modifier elements: the accumulated chain is o1 and the next
                // element is o2, and the result is the chain with that element appended.
                val m = o1 as Modifier
                var intermediate: Modifier = o2 as Modifier.Element
                if (intermediate is ComposedModifier) {
                    @Suppress("UNCHECKED_CAST")
                    val factory = intermediate.factory as Function3<Modifier, Composer, Int, Modifier>
                    val composer = target as Composer
                    // A composed modifier's factory is called on an empty Modifier with the
                    // captured composer. materialize then expands any composed modifiers that the
                    // factory itself returned before the result is appended.
                    intermediate = composer.materialize(factory(Modifier, composer, 0))
                }
                m.then(intermediate)
            }

            11 -> {
                compose(o1 as Composer, (o2 as Number).toInt())
                Unit
            }

            12 -> {
                // Only the second argument, the index, is used; the first is ignored.
                val index = o2 as Int
                ua.j0_2.N(o0.v_2(index, 18, target as List<*>))
                Unit
            }

            13 -> {
                compose(o1 as Composer, (o2 as Number).toInt())
                Unit
            }

            14 -> {
                compose(o1 as Composer, (o2 as Number).toInt())
                Unit
            }

            else -> {
                // Counts matching context elements; a job must be the collector's job or a scope child of it
                val rememberPosition = (o1 as Number).toInt()
                val targetPosition = o2 as CoroutineContext.Element
                val mutable = targetPosition.key
                // Looks up the collector's own element under the same key, giving null when the
                // collector's context has none.
                val state = (target as SafeCollector<*>).collectContext[mutable]
                if (mutable === Job) {
                    val expectedParent = state as Job?
                    var actualChild: Job? = targetPosition as Job
                    var parentJob: Job? = null
                    // Climbs through ScopeCoroutine wrappers and stops at the expected parent or
                    // the first job that is not a scope wrapper. An emission from a coroutineScope
                    // block inside the collector therefore reaches the collector's job and passes,
                    // while one from a launched child stops at that child and throws.
                    while (actualChild != null) {
                        if (actualChild === expectedParent || actualChild !is ScopeCoroutine<*>) {
                            parentJob = actualChild
                            break
                        }
                        val caller = actualChild as JobSupport
                        actualChild = caller.parentHandle?.parent
                    }
                    if (parentJob !== expectedParent) {
                        throw IllegalStateException(
                            ("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                parentJob + ", expected child of " + expectedParent +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString(),
                        )
                    }
                    // A Job counts toward the total only when the collector's context also has a
                    // Job.
                    return if (expectedParent != null) rememberPosition + 1 else rememberPosition
                }
                // Any other element counts only if it is the very same instance that the
                // collector's context holds. Otherwise the result is Int.MIN_VALUE instead of a
                // count.
                if (targetPosition !== state) Int.MIN_VALUE else rememberPosition + 1
            }
        }
    }
}
