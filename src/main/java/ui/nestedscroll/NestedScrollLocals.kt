/*
 * Defines the modifier local through which a dispatcher finds its parent node, defaulting to null.
 */
package ui.nestedscroll

import t0.e_2
import t0.m_2

val nestedScrollParentLocal: m_2<NestedScrollNode?> = e_2.a { null }
