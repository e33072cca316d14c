/*
 * Listener that forwards a child-and-timeline notification to its owning source, adding the id it
 * was created with as the first argument.
 */
package unnamed;

public final class TimelineForwarder
  implements io.bidmachine.media3.exoplayer.source.h.c
{
  public final io.bidmachine.media3.exoplayer.source.c source;
  public final Object id;
  
  public TimelineForwarder(io.bidmachine.media3.exoplayer.source.c paramc, Object paramObject)
  {
    source = paramc;
    id = paramObject;
  }
  
  public final void a(io.bidmachine.media3.exoplayer.source.a_2 parama, Timeline2 paramTimeline2)
  {
    source.u(id, parama, paramTimeline2);
  }
}
