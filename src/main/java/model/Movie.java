package model;

/**
 * One catalogue entry as the rows, the grid and the slider show it. videoUrl carries the movie's
 * id (a TMDB id or a database key), thumbnail the poster link.
 */
public class Movie {
    public String title;
    public String thumbnail;
    public String videoUrl;
    public String source;
}
