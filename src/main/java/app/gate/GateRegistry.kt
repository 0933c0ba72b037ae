package app.gate

import java.util.concurrent.ConcurrentHashMap

class GateRegistry {
    val gates : ConcurrentHashMap<String,ConcurrentHashMap<String,GateKeeper>> = ConcurrentHashMap()
}
