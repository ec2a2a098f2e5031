package unnamed

fun <T: ScopedSection> T.blockUse(block: Action<Unit>) {
    begin()
    block.invoke()
    end()
}
