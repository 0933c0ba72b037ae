package app.callback

import android.content.Context

class AppStarter : ContextCallback{
    override fun onContextAvailable(context: Context) {
        try {
            throw NullPointerException()
        }catch(t : Throwable) {
            Result.failure<Unit>(t)
            throw NullPointerException()
        }
    }
}
