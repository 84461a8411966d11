/*
 * Forwards a user's history, pending-item and service-history queries to
 * PendenciasUsuarioDelegate. Each method logs "BEGIN", writes a warn-level parameter dump, calls
 * the delegate and logs "END" from a finally block, whether or not the call throws. Results and
 * exceptions pass through untouched, and the delegate is created on first use and kept for the
 * life of the instance.
 */
package br.com.prinevex.portal.integration.dao.impl;

import br.com.prinevex.middleware.delegate.PendenciasUsuarioDelegate;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.PendenciasUsuarioDAO;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaDetalheHistoricosServicosRealizadosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaHistoricosPendenciasUsuariosResponse;
import br.com.prinevex.portal.integration.response.dto.PendenciaUsuarioResponse;

import java.util.Date;

public class PendenciasUsuarioDAOImpl implements PendenciasUsuarioDAO {

    /**
     * Null until the first getDelegate call fills it.
     */
    private PendenciasUsuarioDelegate delegate;


    /**
     * Lazy creation: the first call builds the delegate, and later calls return the same one.
     */
    private PendenciasUsuarioDelegate getDelegate() {

        if (this.delegate == null) {
            this.delegate = new PendenciasUsuarioDelegate();
        }

        return delegate;
    }


    public ListaHistoricosPendenciasUsuariosResponse listarHistoricoUsuario(UsuarioRequest usuario) throws Exception {

        try {

            LoggerUtil.logWarn(getClass(), "BEGIN");

            StringBuffer log = new StringBuffer();

            log.append("\n\n\n PARAMETROS ListarHistoricoUsuario()").append("\n\t - usuario [").append(usuario).append("]")
               .append("\n\n");

            LoggerUtil.logWarn(getClass(), log.toString());

            // The delegate gets the same UsuarioRequest reference; nothing is filtered here.
            return getDelegate().listarHistoricoUsuario(usuario);
        } finally {

            LoggerUtil.logWarn(getClass(), "END");
        }
    }


    public PendenciaUsuarioResponse listarPendenciasUsuario(UsuarioRequest usuario) throws Exception {

        try {

            LoggerUtil.logWarn(getClass(), "BEGIN");

            StringBuffer log = new StringBuffer();

            log.append("\n\n\n PARAMETROS listarPendenciasUsuario()").append("\n\t - usuario [").append(usuario)
               .append("]").append("\n\n");

            LoggerUtil.logWarn(getClass(), log.toString());

            // The delegate method is the singular listarPendenciaUsuario; its response is returned
            // as is.
            return getDelegate().listarPendenciaUsuario(usuario);
        } finally {

            LoggerUtil.logWarn(getClass(), "END");
        }
    }

    @Override
    public ListaDetalheHistoricosServicosRealizadosResponse detalharHistoricoServicos(UsuarioRequest usuario,
                                                                                      Date dataInicio, Date dataFinal,
                                                                                      String tipoConsulta) throws Exception {
        try {

            LoggerUtil.logWarn(getClass(), "BEGIN");

            StringBuffer log = new StringBuffer();

            // Dates are appended through Date.toString, so the log shows them in the JVM's default
            // time zone, and a null date appears as "null".
            log.append("\n\n\n PARAMETROS listarPendenciasUsuario()").append("\n\t - usuario [").append(usuario)
               .append("]").append("\n\t - dataInicio [").append(dataInicio).append("]")
               .append("\n\t - dataFinal [").append(dataFinal).append("]").append("\n\t - tipoConsulta [")
               .append(tipoConsulta).append("]").append("\n\n");

            LoggerUtil.logWarn(getClass(), log.toString());

            // Both dates and tipoConsulta reach detalheHistoricosServicosRealizados unchanged;
            // nothing here checks that dataInicio comes before dataFinal.
            return getDelegate().detalheHistoricosServicosRealizados(usuario, dataInicio, dataFinal, tipoConsulta);
        } finally {

            LoggerUtil.logWarn(getClass(), "END");
        }
    }
}
