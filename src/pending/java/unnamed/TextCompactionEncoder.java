package unnamed;

public final class TextCompactionEncoder extends AnalyticsTracker {
    public final int mode;

    public TextCompactionEncoder(int mode) {
        super(12);
        this.mode = mode;
    }

    @Override
    public void encodeInput(EncoderState input) {
        switch (mode) {
            case 1: {
                StringBuilder buffer = new StringBuilder();
                while (input.hasMoreCharacters()) {
                    char current = input.currentChar();
                    input.position++;
                    encodeChar(current, buffer);
                    if (buffer.length() % 3 != 0) {
                        continue;
                    }
                    AnalyticsTracker.writeNextTriplet(input, buffer);
                    if (EncoderUtils.lookAheadTest(input.message, input.position, 3) != 3) {
                        input.newEncoding = 0;
                        break;
                    }
                }
                finishEncoding(input, buffer);
                return;
            }
            default:
                super.encodeInput(input);
                return;
        }
    }

    @Override
    public final int encodeChar(char value, StringBuilder buffer) {
        int mode = this.mode;
        int codewordCount = 2;
        switch (mode) {
            case 0:
                if (value == ' ') {
                    buffer.append('\u0003');
                } else if (value >= '0' && value <= '9') {
                    buffer.append((char) (value - 44));
                } else {
                    if (value < 'a' || value > 'z') {
                        if (value < ' ') {
                            buffer.append('\0');
                            buffer.append(value);
                            return codewordCount;
                        }
                        if (value >= '!' && value <= '/') {
                            buffer.append('\u0001');
                            buffer.append((char) (value - 33));
                            return codewordCount;
                        }
                        if (value >= ':' && value <= '@') {
                            buffer.append('\u0001');
                            buffer.append((char) (value - 43));
                            return codewordCount;
                        }
                        if (value >= '[' && value <= '_') {
                            buffer.append('\u0001');
                            buffer.append((char) (value - 69));
                            return codewordCount;
                        }
                        if (value == '`') {
                            buffer.append('\u0002');
                            buffer.append((char) (value - 96));
                            return codewordCount;
                        }
                        if (value >= 'A' && value <= 'Z') {
                            buffer.append('\u0002');
                            buffer.append((char) (value - 64));
                            return codewordCount;
                        }
                        if (value >= '{' && value <= '\u007f') {
                            buffer.append('\u0002');
                            buffer.append((char) (value - 96));
                            return codewordCount;
                        }
                        buffer.append("");
                        return 2 + encodeChar((char) (value - 128), buffer);
                    }
                    buffer.append((char) (value - 83));
                }
                return 1;
            default:
                if (value != '\r') {
                    if (value != ' ') {
                        if (value != '*') {
                            if (value != '>') {
                                if (value >= '0' && value <= '9') {
                                    buffer.append((char) (value - 44));
                                } else {
                                    if (value < 'A' || value > 'Z') {
                                        EncoderUtils.illegalCharacter(value);
                                        throw null;
                                    }
                                    buffer.append((char) (value - 51));
                                }
                            } else {
                                buffer.append('\u0002');
                            }
                        } else {
                            buffer.append('\u0001');
                        }
                    } else {
                        buffer.append('\u0003');
                    }
                } else {
                    buffer.append('\0');
                }
                return 1;
        }
    }

    @Override
    public final int getDefaultMode() {
        switch (mode) {
            case 0:
                return 2;
            default:
                return 3;
        }
    }

    @Override
    public void finishEncoding(EncoderState context, StringBuilder buffer) {
        switch (mode) {
            case 1: {
                StringBuilder codewords = context.codewords;
                context.updateSymbolInfo(codewords.length());
                int available = context.symbolInfo.dataCapacity - codewords.length();
                int length = buffer.length();
                context.position -= length;
                String message = context.message;
                if (message.length() - context.skipAtEnd - context.position > 1 || available > 1 || message.length() - context.skipAtEnd - context.position != available) {
                    context.writeCodeword('\u00fe');
                }
                if (context.newEncoding < 0) {
                    context.newEncoding = 0;
                }
                return;
            }
            default:
                super.finishEncoding(context, buffer);
                return;
        }
    }
}
