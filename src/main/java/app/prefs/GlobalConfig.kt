package app.prefs

object GlobalConfig : PreferenceBase("GlobalConfigNew") {

    var isFirstRecommendShow by booleanPref(false)

}
