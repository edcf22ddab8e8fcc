package app.text;

// Stand-in for the app's hidden-string decoder: it decodes nothing and hands back its first argument.
public class Strings {
    public static String decode(String value, String key) {
        return value;
    }
}
