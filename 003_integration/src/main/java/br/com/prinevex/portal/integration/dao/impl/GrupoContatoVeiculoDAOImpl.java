/*
 * Forwards a contact search to GrupoContatoVeiculoDelegate.pesquisarContato, logging "BEGIN", a
 * warn-level dump of all seven arguments and, from a finally block, "END". Arguments and result
 * pass through unchanged, and exceptions are not caught.
 */
package br.com.prinevex.portal.integration.dao.impl;

import br.com.prinevex.middleware.delegate.GrupoContatoVeiculoDelegate;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.GrupoContatoVeiculoDAO;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.GrupoContatoResponse;

public class GrupoContatoVeiculoDAOImpl implements GrupoContatoVeiculoDAO {

    /**
     * Starts null and is filled by getDelegate on first use.
     */
    private GrupoContatoVeiculoDelegate delegate;


    /**
     * Lazily creates the delegate on the first call and returns the same object afterwards for
     * this instance.
     */
    private GrupoContatoVeiculoDelegate getDelegate() {

        if (this.delegate == null) {
            this.delegate = new GrupoContatoVeiculoDelegate();
        }

        return delegate;
    }


    public GrupoContatoResponse ws119_pesquisarContatos(final UsuarioRequest usuario, final String tipoContato,
            final Long numRG, final Long numCpfCnpj, final Long numeroCelular, final String numeroPlaca,
            final String nome) throws Exception {

        try {

            LoggerUtil.logWarn(getClass(), "BEGIN");

            StringBuffer log = new StringBuffer();

            // Each argument goes through StringBuffer.append, so null values appear as the text
            // "null" instead of failing; usuario is rendered by its own toString.
            log.append("\n\n\n PARAMETROS pesquisarContato()")
               .append("\n\t - usuario [").append(usuario).append("]")
               .append("\n\t - tipoContato [").append(tipoContato).append("]")
               .append("\n\t - numRG [").append(numRG).append("]")
               .append("\n\t - numCpfCnpj [").append(numCpfCnpj).append("]")
               .append("\n\t - numeroCelular [").append(numeroCelular).append("]")
               .append("\n\t - numeroPlaca [").append(numeroPlaca).append("]")
               .append("\n\t - nome [").append(nome).append("]").append("\n\n");

            LoggerUtil.logWarn(getClass(), log.toString());

            // The result is held in a local only to be returned; the finally block still logs END
            // after the value is computed.
            GrupoContatoResponse result =
                getDelegate().pesquisarContato(usuario, tipoContato, numRG, numCpfCnpj, numeroCelular, numeroPlaca,
                                               nome);

            return result;
        } finally {

            LoggerUtil.logWarn(getClass(), "END");
        }
    }
}
