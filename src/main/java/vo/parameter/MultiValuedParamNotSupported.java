package vo.parameter;

/**
   Thrown when a parameter that takes one value is given more than once.
 */
public class MultiValuedParamNotSupported extends IllegalArgumentException
{
  /**
   * Callers that catch IllegalArgumentException also catch this.
   */
  public MultiValuedParamNotSupported(String message)
  {
    super(message);
  }
}
