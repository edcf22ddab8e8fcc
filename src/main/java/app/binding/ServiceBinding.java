package app.binding;

import app.daemon.NativeProcessThread;
import app.daemon.TunnelService;

// The tunnel thread's listener: it holds the service that the thread reports its status to.
public class ServiceBinding implements NativeProcessThread.Listener {
    public TunnelService service;

    public ServiceBinding(TunnelService service) {
        this.service = service;
    }
}
