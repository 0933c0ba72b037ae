package app.viewmodel2;

public class LabelViewModel extends ProgressViewModel{
    public String label;
}
