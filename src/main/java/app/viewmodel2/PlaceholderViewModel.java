package app.viewmodel2;

public class PlaceholderViewModel extends ProgressViewModel {

}
