package app.tokens;

public final class Tokens {

    public static final class Alpha {}

    public static final class Beta {}

    public static final class Gamma {}

    public static final class Delta {}

    public static final class Epsilon {}

    public static final class Zeta {}

    public static final class Eta {}

    public static final class Theta {}

    public static final class Iota {}

    public static final class Kappa {}

}
