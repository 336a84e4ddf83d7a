package shared.text.util.builders;

public class TextBuilders {

    public static StringBuilder start(String text) {
        return new StringBuilder(text);
    }
}
