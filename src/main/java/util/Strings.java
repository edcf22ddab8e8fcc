package util;

// Stand-in for the app's hidden-string decoder: it decodes nothing and hands back its first argument.
public class Strings {
    public static String u(String value, String key) {
        return app.text.Strings.decode(value, key);
    }

    public static String text(String value, String key) {
        return app.text.Strings.decode(value, key);
    }
}
