package lib;

/**
 * What ProgramUtil.tryParseInt answers: whether the text parsed, and the number, which is null when
 * it did not.
 */
public class TryParseIntResult
{
    private final boolean success;
    private final Integer value;

    public TryParseIntResult(boolean success, Integer value)
    {
        this.success = success;
        this.value = value;
    }

    public boolean isSuccess()
    {
        return success;
    }

    public Integer getValue()
    {
        return value;
    }
}
