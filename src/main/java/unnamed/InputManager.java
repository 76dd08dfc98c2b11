package unnamed;

/** Another name for Input. */
public final class InputManager extends Input {
}
