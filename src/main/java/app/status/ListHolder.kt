package app.status

/**
 * The tool lists of the home screen and of the tools tab, as set by the remote config.
 * [tools] fills the home grid and [iconRowTools] the icon row below it; [stepList] orders the cards of
 * the tools tab (ToolFilter.stepOne..stepTen), each card listing the tools of its own list.
 */
class ListHolder(
    val tools: List<String>,
    val iconRowTools: List<String>,
    val stepList: List<Int>,
    val paths: List<String>,
    val packages: List<String>,
    val labels: List<String>,
    val hints: List<String>,
    val tags: List<String>,
    val urls: List<String>,
    val summaries: List<String>,
    val extras: List<String>,
    val ids: List<String>
)
