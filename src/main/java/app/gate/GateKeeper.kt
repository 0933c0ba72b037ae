package app.gate

data class GateKeeper(
    val name : String,
    val value : Boolean,
) {
    // The flag contributes 1 or 0 to the hash.
    override fun hashCode(): Int = name.hashCode() * 31 + (if (value) 1 else 0)
}
