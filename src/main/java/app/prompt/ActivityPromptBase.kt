package app.prompt

import android.app.Activity

abstract class ActivityPromptBase(activity: Activity) : PromptBase(activity)
