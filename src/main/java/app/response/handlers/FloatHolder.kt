package app.response.handlers

import kotlinx.coroutines.flow.FlowCollector

/**
 * Target of ResponseDispatcher tag 0: holds the downstream collector that receives each value as
 * a Float. (Decompiled library code; the library it comes from is not identified.)
 */
class FloatHolder(val flow: FlowCollector<Float>)
