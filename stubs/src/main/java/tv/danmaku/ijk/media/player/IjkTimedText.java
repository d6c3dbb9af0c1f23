// Stand-in for ijkplayer's IjkTimedText (not served: native decoding is a host service); no subtitles occur
package tv.danmaku.ijk.media.player;

public class IjkTimedText {
}
