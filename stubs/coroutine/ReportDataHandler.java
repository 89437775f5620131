package coroutine;

// Stand-in for a kotlinx Job returned when constraint tracking starts.
public class ReportDataHandler {
}
