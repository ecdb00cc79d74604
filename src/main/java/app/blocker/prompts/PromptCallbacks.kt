package app.blocker.prompts

/** What a two-choice prompt reports: true for confirm, false for cancel. */
typealias BooleanCallback = (Boolean) -> Unit

/** What a prompt with numbered options reports: the chosen option, from 1 (any result is ignored). */
typealias IntCallback = (Int) -> Any?
