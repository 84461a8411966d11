/*
 * Passes declaration-related contract lookups through to EmitirDeclaracoesDelegate without
 * changing arguments or results. Each public method logs "BEGIN" at warn level, writes a
 * warn-level dump of its parameters, calls the matching delegate method and logs "END" from a
 * finally block, so END appears whether the call returns or throws. No exception is caught here,
 * so anything the delegate throws reaches the caller as it was thrown. getDelegate creates the
 * delegate on first use, and every method of the same instance then reuses it.
 */
package br.com.prinevex.portal.integration.dao.impl;

import br.com.prinevex.middleware.delegate.EmitirDeclaracoesDelegate;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.EmitirDeclaracoesDAO;
import br.com.prinevex.portal.integration.dto.Contrato;
import br.com.prinevex.portal.integration.request.dto.PaginacaoRequest;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ContratoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaContratosResponse;

public class EmitirDeclaracoesDAOImpl implements EmitirDeclaracoesDAO {

    /**
     * Null until the first getDelegate call; the methods below reach it only through getDelegate,
     * which creates it.
     */
    private EmitirDeclaracoesDelegate delegate;

    /**
     * Creates the delegate on the first call and returns that same object on every later call for
     * this DAO instance.
     */
    private EmitirDeclaracoesDelegate getDelegate() {

        if (this.delegate == null) {
            this.delegate = new EmitirDeclaracoesDelegate();
        }

        return delegate;
    }

    public ListaContratosResponse pesquisarContratosDeclaracao(final UsuarioRequest usuario,
            final PaginacaoRequest paginacao, final String numeroPlaca, final String numeroChassi) throws Exception {

        try {

            LoggerUtil.logWarn(getClass(), "BEGIN");

            StringBuffer log = new StringBuffer();

            // Values are added with StringBuffer.append, so null arguments show up as the text
            // "null" instead of failing, and objects are rendered by their own toString.
            log.append("\n\n\n PARAMETROS")
               .append("\n\t - usuario - [").append(usuario).append("]")
               .append("\n\t - Paginacao - [").append(paginacao).append("]")
               .append("\n\t - numeroPlaca - [").append(numeroPlaca).append("]")
               .append("\n\t - numeroChassi - [").append(numeroChassi).append("]")
               .append("\n\n");

            LoggerUtil.logWarn(getClass(), log.toString());

            // The delegate method here is named listarContratosDeclaracao; its response is
            // returned as is.
            return getDelegate().listarContratosDeclaracao(usuario, paginacao, numeroPlaca, numeroChassi);
        } finally {

            LoggerUtil.logWarn(getClass(), "END");
        }
    }


    public ContratoResponse detalharContratoDeclaracao(final UsuarioRequest usuario, final Long numeroContrato)
        throws Exception {

        try {

            LoggerUtil.logWarn(getClass(), "BEGIN");

            StringBuffer log = new StringBuffer();

            log.append("\n\n\n PARAMETROS")
               .append("\n\t - usuario - [").append(usuario).append("]")
               .append("\n\t - numeroContrato - [").append(numeroContrato).append("]")
               .append("\n\n");

            LoggerUtil.logWarn(getClass(), log.toString());

            // The contract number goes to the delegate as the same Long; a null value is logged as
            // "null" and still passed on.
            return getDelegate().detalharContratoDeclaracao(usuario, numeroContrato);
        } finally {

            LoggerUtil.logWarn(getClass(), "END");
        }
    }


    public ContratoResponse detalharContratoDeclaracaoFrota(final UsuarioRequest usuario, final Contrato[] contratos)
        throws Exception {

        try {

            LoggerUtil.logWarn(getClass(), "BEGIN");

            StringBuffer log = new StringBuffer();

            // Only the array length is logged, not the contracts themselves; a null contratos
            // array throws NullPointerException here, before the delegate is called, and finally
            // still logs END.
            log.append("\n\n\n PARAMETROS pesquisarContratosDeclaracao()")
               .append("\n\t - usuario - [").append(usuario).append("]")
               .append("\n\t - contratos [length] - [").append(contratos.length).append("]")
               .append("\n\n");

            LoggerUtil.logWarn(getClass(), log.toString());

            return getDelegate().detalharContratoDeclaracaoFrota(usuario, contratos);
        } finally {

            LoggerUtil.logWarn(getClass(), "END");
        }
    }


    public ListaContratosResponse listarContratoDeclaracaoFrota(final UsuarioRequest usuario,
            final Contrato[] contratos) throws Exception {

        try {

            LoggerUtil.logWarn(getClass(), "BEGIN");

            StringBuffer log = new StringBuffer();

            // As in detalharContratoDeclaracaoFrota, only contratos.length is read, so a null
            // array fails at this point and listarContratosDeclaracaoFrota is never reached.
            log.append("\n\n\n PARAMETROS")
               .append("\n\t - usuario - [").append(usuario).append("]")
               .append("\n\t - contratos [length] - [").append(contratos.length).append("]")
               .append("\n\n");

            LoggerUtil.logWarn(getClass(), log.toString());

            return getDelegate().listarContratosDeclaracaoFrota(usuario, contratos);
        } finally {

            LoggerUtil.logWarn(getClass(), "END");
        }
    }
}
