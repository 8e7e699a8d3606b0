/*
 * Converts JSON to BigDecimal by parsing the string it reads, and writes BigDecimal values
 * straight to the output.
 */
package unnamed;

import java.math.BigDecimal;

public class BigDecimalAdapter extends ValueAdapter {
    @Override
    public Object read(JsonInput reader) {
        Object parsed;
        // Token 9 is consumed via skipNull and yields null without parsing.
        if (reader.peekToken() == 9) {
            reader.skipNull();
            return null;
        }

        String value = reader.readString();
        try {
            parsed = Delay.parseDecimal(value);
            return parsed;
        } catch (NumberFormatException ex) {
            // Bad numbers become syntax errors quoting the text and the reader path.
            throw new JsonSyntaxException("Failed parsing '" + value + "' as BigDecimal; at path " + reader.getPath(), ex);
        }

    }

    @Override
    public void write(JsonOutput writer, Object obj) {
        writer.writeDecimal((BigDecimal) obj);
    }

}
