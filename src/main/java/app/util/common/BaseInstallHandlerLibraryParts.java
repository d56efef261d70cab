// Holds BaseInstallHandler's decompiled library members that can't compile: Compose UI internals (Dialog/DialogLayout host, ProvideContentColorTextStyle, Layout node emission, vector group copy, TextRange adjust after delete: internal or private members and value-class getters Java can't call), the Alipay SDK's statistic-record prefs store and log util, an OAID helper's ROM-provider selection, and an unidentified main-thread precondition; these libraries are not served or these internals have no public API to point at.
package app.util.common;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import f1.ContentUpdater;

import g2.GroupData;
import g2.ItemBuilder;
import g2.ItemData;
import g2.NodeBuilder;
import g2.NodeItem;

import app.viewmodel.ContentColorLocals;
import app.viewmodel.TextStyleLocals;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import k1.ColorOsRomProvider;
import k1.ViewState;
import k1.ContentSlot;
import k1.Composer;
import k1.ContentEffect;
import k1.CompositionContext;
import k1.ComposerImpl;
import k1.LocalKey;
import k1.Effects;
import k1.ProvidedEntry;
import k1.RecomposeScope;
import k1.CompositionParent;
import k1.ComposerEmpty;
import k1.NodeApplier;

import l3.Density;
import l3.LayoutDirection;

import n3.WrapperView;
import n3.WrapperHolder;
import n3.RememberKeys;
import n3.HostContent;
import n3.DisposeCallback;
import n3.NodeWrapper;
import n3.DefaultMeasurePolicy;

import q8.PreferenceStore;

import r2.NodeFactory;
import r2.NodeSetter;
import r2.ComposeNode;

import app.response.handlers.CompositionLocals;
import app.response.handlers.ViewLocals;

import app.dispatch2.RangeUtils;
import app.dispatch2.TextStyle;

import o7.WindowViewUtils;
import jc.RuntimeHelpers;
import p6.SimpleRomProvider;
import af.ManufacturerRomProvider;
import p7.LenovoRomProvider;
import n7.RomProvider;
import o5.RecordStore;
import w1.LayoutState;
import w1.LayoutDefaults;
import w0.LayoutHelpers;
import s1.ComposableContent;
import wh.Lambda0;
import wh.Lambda2;
import c2.ColorValue;
import g1.DialogRecompose;
import app.effects.ProvideRecompose;

/**
 * BaseInstallHandler's members that can't compile, moved here unchanged. Not built (listed in
 * build/excluded.txt).
 */
abstract class BaseInstallHandlerLibraryParts extends BaseInstallHandler {

    /**
     * Hosts content in a separate window view: the WrapperHolder and its compose view are
     * remembered across recompositions and rebuilt only when the local view or density changes,
     * while later values of factory, container and layout direction reach the existing holder
     * through an effect.
     */
    public static final void dialog(Lambda0 factory, NodeWrapper container, Lambda2 content, Composer composer1, int i, int i2) {
        NodeWrapper container1;
        int i3;
        ComposerImpl composerImpl = (ComposerImpl) composer1;
        composerImpl.startRestartGroup(-2032877254);
        // Each parameter owns a three-bit slot in i (masks 14, 112, 896); an empty slot is filled
        // from the composer's change check, 4 for changed and 2 for unchanged, shifted into the
        // slot. A set bit in i2 marks the parameter as omitted, and its slot is filled outright.
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 14) == 0) {
            i3 = i | (composerImpl.changedInstance(factory) ? 4 : 2);
        } else {
            i3 = i;
        }
        int i7 = i2 & 2;
        if (i7 != 0) {
            i3 |= 48;

            container1 = container;
        } else if ((i & 112) == 0) {
            container1 = container;
            i3 |= composerImpl.changed(container1) ? 32 : 16;
        } else {
            container1 = container;
        }
        if ((i2 & 4) != 0) {
            i3 |= 384;
        } else if ((i & 896) == 0) {
            i3 |= composerImpl.changedInstance(content) ? 256 : 128;
        }
        // Skipping needs every slot to read unchanged, 2 + 16 + 128 = 146, and the composer must
        // also allow skipping.
        if ((i3 & 731) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // An omitted container (bit 2 of i2) is replaced by a fresh NodeWrapper; that value is
            // also the one handed to the restart scope at the end.
            if (i7 != 0) {
                container1 = new NodeWrapper();
            }
            View view = (View) composerImpl.consume(ViewLocals.LOCAL_VIEW);
            Density density = (Density) composerImpl.consume(CompositionLocals.LOCAL_DENSITY);
            LayoutDirection layoutDirection = (LayoutDirection) composerImpl.consume(CompositionLocals.LOCAL_LAYOUT_DIRECTION);
            CompositionParent compositionParent = SharedUtils.rememberCompositionContext(composerImpl);
            ViewState viewState = WindowViewUtils.rememberUpdatedState(content, composerImpl);
            // rememberSaveable with no inputs keeps the same UUID for this call site, across state
            // restore as well.
            UUID uuid = (UUID) SaveableUtils.rememberSaveable(new Object[0], null, RememberKeys.NEW_ID, composerImpl, 6);
            composerImpl.startReplaceableGroup(511388516);
            // View and density are the only keys; a change to either builds a new holder and
            // composition, and ComposerEmpty as the remembered value means nothing was stored yet.
            boolean changed = composerImpl.changed(view) | composerImpl.changed(density);
            Object rememberedValue = composerImpl.rememberedValue();
            if (changed || rememberedValue == ComposerEmpty.INSTANCE) {
                WrapperHolder wrapperHolder2 = new WrapperHolder(factory, container1, view, layoutDirection, density, uuid);
                HostContent hostContent = new HostContent(viewState, 1);
                ComposableContent composableContent = new ComposableContent(488261145, hostContent, true);
                WrapperView wrapperView = wrapperHolder2.composeView;
                // Order matters: the parent context and content are set before the attach check
                // and createComposition, and the holder is stored with updateValue only once its
                // composition exists.
                wrapperView.setParentCompositionContext(compositionParent);
                wrapperView.content.setValue(composableContent);
                wrapperView.createOnAttach = true;
                if (wrapperView.parentContext == null && !wrapperView.isAttachedToWindow()) {
                    throw new IllegalStateException("createComposition requires either a parent reference or the View to be attachedto a window. Attach the View or call setParentCompositionReference.".toString());
                }
                wrapperView.createComposition();
                composerImpl.updateValue(wrapperHolder2);
                rememberedValue = wrapperHolder2;
            }
            composerImpl.endGroup(false);
            WrapperHolder wrapperHolder = (WrapperHolder) rememberedValue;
            // The holder gets a DisposeCallback through Effects.onDispose, and the current
            // factory, container and layout direction go to it through a ContentEffect, so these
            // values reach an existing holder without rebuilding it.
            Effects.onDispose(wrapperHolder, new DisposeCallback(wrapperHolder, 0), composerImpl);
            Effects.update(new ContentEffect(wrapperHolder, factory, container1, layoutDirection, 1), composerImpl);
        }
        // A non-null scope lets this call be restarted on its own; DialogRecompose keeps the
        // arguments, with the resolved container, to call dialog again.
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new DialogRecompose(factory, container1, content, i, i2, 3);
        }
    }

    /**
     * Makes color j the content color and merges textStyle onto the text style already provided,
     * then composes content with both locals in force.
     */
    public static final void provideContentColorTextStyle(long j, TextStyle textStyle, Lambda2 content, Composer composer1, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer1;
        composerImpl.startRestartGroup(1479790536);
        // Same slot scheme as dialog but with no omitted-parameter mask: slots 6, 48 and 384 hold
        // j, textStyle and content, and skipping requires 2 + 16 + 128 = 146 under mask 147.
        int i2 = (i & 6) == 0 ? i | (composerImpl.changed(j) ? 4 : 2) : i;
        if ((i & 48) == 0) {
            i2 |= composerImpl.changed(textStyle) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composerImpl.changedInstance(content) ? 256 : 128;
        }
        if ((i2 & 147) != 146 || !composerImpl.getSkipping()) {
            ProvidedEntry[] entries = new ProvidedEntry[2];
            LocalKey textStyleLocal = TextStyleLocals.LOCAL_TEXT_STYLE;
            // The enclosing style is read before the entries are built, so content sees that style
            // merged with textStyle, not textStyle alone.
            TextStyle merged = ((TextStyle) composerImpl.consume(textStyleLocal)).merge(textStyle);
            entries[0] = ContentColorLocals.LOCAL_CONTENT_COLOR.provides(new ColorValue(j));
            entries[1] = textStyleLocal.provides(merged);
            // Content's bits sit in the 384 slot; shifting right by 3 and masking with 112 moves
            // them to the second slot passed to LocalProviders.provide, for example 256 >> 3 = 32.
            LocalProviders.provide(entries, content, composerImpl, (i2 >> 3) & 112);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // ProvideRecompose keeps the same four arguments so the scope can recompose this call
            // on its own.
            endRestartGroup.updateScope = new ProvideRecompose(j, textStyle, content, i, 1);
        }
    }

    /**
     * Emits one layout node measured by DefaultMeasurePolicy, with a modifier block built from
     * state and content as its children; state falls back to LayoutDefaults.EMPTY when bit 1 of i2
     * marks it omitted.
     */
    public static final void simpleLayout(LayoutState state, Lambda2 content, Composer composer1, int i, int i2) {
        int i3;
        ComposerImpl composerImpl = (ComposerImpl) composer1;
        composerImpl.startRestartGroup(-1177876616);
        int i4 = i2 & 1;
        if (i4 != 0) {
            i3 = i | 6;
        } else {
            if ((i & 14) == 0) {
                i3 = i | (composerImpl.changed(state) ? 4 : 2);
            } else {
                i3 = i;
            }
        }
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 112) == 0) {
            i3 |= composerImpl.changedInstance(content) ? 32 : 16;
        }
        // With two slots the unchanged pattern is 2 + 16 = 18 under mask 91.
        if ((i3 & 91) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            if (i4 != 0) {
                state = LayoutDefaults.EMPTY;
            }
            DefaultMeasurePolicy measurePolicy = DefaultMeasurePolicy.INSTANCE;
            composerImpl.startReplaceableGroup(-1323940314);
            int compositeKeyHash = composerImpl.compositeKeyHash;
            CompositionContext currentCompositionLocalScope = composerImpl.currentCompositionLocalScope();
            NodeFactory factory = ComposeNode.CONSTRUCTOR;
            ComposableContent block = androidx.compose.ui.layout.a_2.i(state);
            int i7 = (i3 << 3 & 112 | (i3 >> 3 & 14 | 384)) << 9 & 7168 | 6;
            // The node can only be emitted into a NodeApplier; any other applier ends the call
            // through invalidApplier and the throw.
            if (!(composerImpl.applier instanceof NodeApplier)) {
                SharedUtils.invalidApplier();
                throw null;
            }
            composerImpl.startNode();
            // While inserting, a new node is created from the factory; on later passes the
            // existing node is reused and only updated below.
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            // updateNode sets the measure policy and the local map; the key-hash setter runs only
            // on insert or when the remembered hash differs, so an unchanged hash causes no write.
            UiHelpers.updateNode(composerImpl, measurePolicy, ComposeNode.SET_MEASURE_POLICY);
            UiHelpers.updateNode(composerImpl, currentCompositionLocalScope, ComposeNode.SET_LOCAL_MAP);
            NodeSetter setKeyHash = ComposeNode.SET_COMPOSITE_KEY_HASH;
            if (composerImpl.inserting || !RuntimeHelpers.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
                LayoutHelpers.updateKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash);
            }
            // The block built from state is applied first, then content is emitted inside the
            // node, before the replaceable group is closed.
            LayoutHelpers.applyModifier(i7 >> 3 & 112, block, new ContentSlot(composerImpl), composerImpl, 2058660585);
            LayoutHelpers.emitContent(i7 >> 9 & 14, content, composerImpl, false, true);
            composerImpl.endGroup(false);
        }
        // The restart lambda gets state after the EMPTY fallback, so a restart on its own uses the
        // same resolved value.
        LayoutState layoutState = state;
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new ContentUpdater(layoutState, content, i, i2, 2);
        }
    }

    // Moves a packed range so that it stays consistent after the packed range "deleted" was removed.
    public static final long adjustRangeAfterDelete(long range, long deleted) {
        // start and end are read once and changed per case, while the tests keep reading range and
        // deleted, so they always compare the original bounds.
        int start = RangeUtils.start(range);
        int end = RangeUtils.end(range);
        int length;
        // The ranges overlap when each starts before the other ends; touching ranges do not, so
        // range [4,6) after deleted [2,4) goes to the shift case and becomes [2,4).
        if (RangeUtils.start(deleted) < RangeUtils.end(range) && RangeUtils.start(range) < RangeUtils.end(deleted)) {
            // Deleted covers the whole range, which collapses to an empty range at the deletion
            // point: range [4,6) with deleted [2,8) gives [2,2).
            if (RangeUtils.start(deleted) <= RangeUtils.start(range) && RangeUtils.end(range) <= RangeUtils.end(deleted)) {
                start = RangeUtils.start(deleted);
                end = start;
            } else if (RangeUtils.start(range) <= RangeUtils.start(deleted) && RangeUtils.end(deleted) <= RangeUtils.end(range)) {
                // The deletion lies inside the range, which shrinks by its length: range [2,10)
                // with deleted [4,6) gives [2,8).
                length = RangeUtils.length(deleted);
                end -= length;
            } else {
                int deletedStart = RangeUtils.start(deleted);
                // Deleted starts inside the range after its start and runs past its end, so the
                // range is cut at the deletion start: range [2,6) with deleted [4,8) gives [2,4).
                if (start >= RangeUtils.end(deleted) || deletedStart > start) {
                    end = RangeUtils.start(deleted);
                } else {
                    // Deleted starts before the range and ends inside it, so the range starts at
                    // the deletion point and loses the deleted length: range [4,10) with deleted
                    // [2,6) gives [2,6).
                    start = RangeUtils.start(deleted);
                    length = RangeUtils.length(deleted);
                    end -= length;
                }
            }
        } else if (end > RangeUtils.start(deleted)) {
            // A range wholly after the deletion moves back by the deleted length: range [8,10)
            // with deleted [2,4) gives [6,8); a range ending at or before the deletion start keeps
            // its bounds.
            start -= RangeUtils.length(deleted);
            length = RangeUtils.length(deleted);
            end -= length;
        }
        // The adjusted bounds are packed back into one long.
        return UiHelpers.packRange(start, end);
    }

    public static void checkMainThread() {
        com.bumptech.glide.c_2.r("Not in application's main thread", isMainThread());
    }

    /**
     * Picks a provider by Build.BRAND, compared without case; a null or empty brand, and any brand
     * no test matches, give null.
     */
    public static RomProvider getRomProvider() {
        String str = Build.BRAND;
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        if (str.equalsIgnoreCase("huawei") || str.equalsIgnoreCase("honor") || str.equalsIgnoreCase("华为")) {
            return new SimpleRomProvider(4);
        }
        if (str.equalsIgnoreCase("xiaomi") || str.equalsIgnoreCase("redmi") || str.equalsIgnoreCase("meitu") || str.equalsIgnoreCase("小米") || str.equalsIgnoreCase("blackshark")) {
            return new ManufacturerRomProvider(7);
        }
        if (str.equalsIgnoreCase("vivo")) {
            return new SimpleRomProvider(6);
        }
        if (str.equalsIgnoreCase("oppo") || str.equalsIgnoreCase("oneplus") || str.equalsIgnoreCase("realme")) {
            return new ColorOsRomProvider(5);
        }
        if (str.equalsIgnoreCase("lenovo") || str.equalsIgnoreCase("zuk")) {
            return new LenovoRomProvider(0);
        }
        if (str.equalsIgnoreCase("nubia")) {
            return new SimpleRomProvider(5);
        }
        if (str.equalsIgnoreCase("samsung")) {
            return new ManufacturerRomProvider(6);
        }
        // The two system properties are read only after the brand tests, so a device with an
        // unlisted brand that reports either property gets the same provider as the huawei and
        // honor brands; meizu and mblu are tested only after this.
        String c = getSystemProperty("ro.build.version.emui");
        String str2 = getSystemProperty("hw_sc.build.platform.version");
        if (!TextUtils.isEmpty(c) || !TextUtils.isEmpty(str2)) {
            return new SimpleRomProvider(4);
        }
        if (str.equalsIgnoreCase("meizu") || str.equalsIgnoreCase("mblu")) {
            return new ManufacturerRomProvider(5);
        }
        return null;
    }

    /**
     * Reads the stored JSON under alipay_cashier_statistic_record; a missing or empty value, or
     * any Throwable while reading or parsing, yields a new RecordStore(4) instead, so the result
     * is never null.
     */
    public static synchronized RecordStore loadStatRecord(Context context) {
        RecordStore h;
        try {
            String c = PreferenceStore.getString(context, null, "alipay_cashier_statistic_record", (String) null);
            if (TextUtils.isEmpty(c)) {
                h = new RecordStore(4);
            } else {
                h = new RecordStore(c);
            }
        } catch (Throwable th) {
            com.bumptech.glide.c_2.g(th);
            h = new RecordStore(4);
        }
        return h;
    }

    /**
     * All four record methods are static synchronized on one class lock, so the load, change and
     * save steps of appendStatRecord and removeStatRecord cannot interleave with one another.
     */
    public static synchronized void removeStatRecord(Context context, String str) {
        com.bumptech.glide.c_2.f("RecordPref", "stat remove " + str);
        // A null context or empty value only logs; nothing is loaded or saved.
        if (context != null) {
            if (!TextUtils.isEmpty(str)) {
                RecordStore loadStatRecord = loadStatRecord(context);
                // An empty store is left as stored, with no save.
                if (!((LinkedHashMap) loadStatRecord.records).isEmpty()) {
                    try {
                        // Matching keys are gathered first and removed in a second loop, since
                        // removing from the LinkedHashMap while iterating its entry set would
                        // throw ConcurrentModificationException; every entry whose value equals
                        // str goes, so duplicates under several keys are all removed.
                        ArrayList arrayList = new ArrayList<>();
                        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) loadStatRecord.records).entrySet()) {
                            if (str.equals(entry.getValue())) {
                                arrayList.add(entry.getKey());
                            }
                        }
                        for (String key : (ArrayList<String>) arrayList) {
                            ((LinkedHashMap) loadStatRecord.records).remove(key);
                        }
                        saveStatRecord(context, loadStatRecord);
                        arrayList.size();
                    } catch (Throwable th) {
                        com.bumptech.glide.c_2.g(th);
                        ((LinkedHashMap) loadStatRecord.records).size();
                        // On any failure a new RecordStore(4) is saved in place of the partly
                        // changed store.
                        saveStatRecord(context, new RecordStore(4));
                    }
                }
            }
        }
    }

    public static synchronized void appendStatRecord(Context context, String str, String str2) {
        String uuid;
        com.bumptech.glide.c_2.f("RecordPref", "stat append " + str2 + " , " + str);
        if (context != null) {
            if (!TextUtils.isEmpty(str)) {
                // An empty str2 gets a random UUID string as key, so such records don't collide; a
                // given str2 that already exists has its value replaced by put.
                if (TextUtils.isEmpty(str2)) {
                    uuid = UUID.randomUUID().toString();
                } else {
                    uuid = str2;
                }
                RecordStore loadStatRecord = loadStatRecord(context);
                // More than 20 entries clears the whole store before the put, so it holds at most
                // 21: at 20 entries a new key makes 21, and the next append clears and leaves 1.
                if (((LinkedHashMap) loadStatRecord.records).size() > 20) {
                    ((LinkedHashMap) loadStatRecord.records).clear();
                }
                ((LinkedHashMap) loadStatRecord.records).put(uuid, str);
                saveStatRecord(context, loadStatRecord);
            }
        }
    }

    public static synchronized void saveStatRecord(Context context, RecordStore recordStore) {
        try {
            // Writes the store back as JSON under the key loadStatRecord reads; a Throwable is
            // caught here and not rethrown.
            PreferenceStore.putString(context, null, "alipay_cashier_statistic_record", recordStore.toJson());
        } catch (Throwable th) {
            com.bumptech.glide.c_2.g(th);
        }
    }

    /**
     * Copies a vector group's children into rootBuilder recursively: path items become ItemBuilder
     * instances with path, fill, stroke and trim values, nested groups become NodeBuilder
     * instances with name, transform and clip path; children of any other type are not copied.
     */
    public static final void populateGroup(NodeBuilder rootBuilder, GroupData styleSheet) {
        int i = 0;
        int b = styleSheet.children.size();

        while (i < b) {
            NodeItem component = (NodeItem) styleSheet.children.get(i);
            if (component instanceof ItemData) {
                ItemBuilder component1 = new ItemBuilder();
                ItemData component2 = (ItemData) component;
                component1.pathData = component2.pathData;
                // Each field is followed by its dirty flag where one exists (path, stroke, trim)
                // and an invalidate call; fill, fillAlpha, stroke and strokeAlpha have no flag.
                component1.pathDirty = true;
                component1.invalidate();
                component1.path.setFillType(component2.fillType);
                component1.invalidate();
                component1.invalidate();
                component1.fill = component2.fill;
                component1.invalidate();
                component1.fillAlpha = component2.fillAlpha;
                component1.invalidate();
                component1.stroke = component2.stroke;
                component1.invalidate();
                component1.strokeAlpha = component2.strokeAlpha;
                component1.invalidate();
                component1.strokeWidth = component2.strokeWidth;
                component1.strokeDirty = true;
                component1.invalidate();
                component1.strokeCap = component2.strokeCap;
                component1.strokeDirty = true;
                component1.invalidate();
                component1.strokeJoin = component2.strokeJoin;
                component1.strokeDirty = true;
                component1.invalidate();
                component1.strokeMiter = component2.strokeMiter;
                component1.strokeDirty = true;
                component1.invalidate();
                component1.trimStart = component2.trimStart;
                component1.trimDirty = true;
                component1.invalidate();
                component1.trimEnd = component2.trimEnd;
                component1.trimDirty = true;
                component1.invalidate();
                component1.trimOffset = component2.trimOffset;
                component1.trimDirty = true;
                component1.invalidate();
                // insertAt(i) uses the child's index in the source, keeping the source order.
                rootBuilder.insertAt(i, component1);
            } else if (component instanceof GroupData) {
                NodeBuilder component3 = new NodeBuilder();
                GroupData component4 = (GroupData) component;
                component3.name = component4.name;
                component3.invalidate();
                component3.rotation = component4.rotation;
                // Every transform field (rotation, scale, translation, pivot) sets matrixDirty,
                // and the clip path sets clipPathDirty.
                component3.matrixDirty = true;
                component3.invalidate();
                component3.scaleX = component4.scaleX;
                component3.matrixDirty = true;
                component3.invalidate();
                component3.scaleY = component4.scaleY;
                component3.matrixDirty = true;
                component3.invalidate();
                component3.translationX = component4.translationX;
                component3.matrixDirty = true;
                component3.invalidate();
                component3.translationY = component4.translationY;
                component3.matrixDirty = true;
                component3.invalidate();
                component3.pivotX = component4.pivotX;
                component3.matrixDirty = true;
                component3.invalidate();
                component3.pivotY = component4.pivotY;
                component3.matrixDirty = true;
                component3.invalidate();
                component3.clipPath = component4.clipPath;
                component3.clipPathDirty = true;
                component3.invalidate();
                // The nested group is filled before it is inserted, so it enters rootBuilder
                // complete; recursion goes as deep as the source groups nest.
                populateGroup(component3, component4);
                rootBuilder.insertAt(i, component3);
            }

            ++i;
        }

    }
}
