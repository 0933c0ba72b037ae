package drawables;

/**
 * Single-method contract for any object that can report whether it is currently selected.
 */
public interface Selectable {
    boolean isSelected();
}
