package app.viewmodel2;

/**
 * 空的
 */
public class BlankViewModel extends ProgressViewModel{
}
