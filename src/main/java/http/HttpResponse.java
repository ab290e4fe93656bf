package http;

/**
 * What HttpClient gives back: the status code of the response, 0 while no request ran.
 */
public class HttpResponse {
    public int responseCode;
}
