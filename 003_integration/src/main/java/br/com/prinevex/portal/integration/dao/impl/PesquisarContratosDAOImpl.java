/*
 * Forwards contract, service, contact-history and vehicle queries to two lazily created delegates:
 * PesquisarContratoDelegate for most calls and CommonDelegate for listarServicosContratados. Most
 * methods log "BEGIN", write a warn-level parameter dump, call the delegate and then log "END"
 * from a finally block, so END is written even when the call throws. Several dumps read fields of
 * usuario or paginacao, so a null argument there fails with NullPointerException before the
 * delegate is reached. Results come back unchanged, and no exception is caught.
 */
package br.com.prinevex.portal.integration.dao.impl;

import br.com.prinevex.middleware.delegate.CommonDelegate;
import br.com.prinevex.middleware.delegate.PesquisarContratoDelegate;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.PesquisarContratosDAO;
import br.com.prinevex.portal.integration.request.dto.PaginacaoRequest;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ContratoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaCombosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaContratosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaHistoricosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaServicosResponse;

import java.util.Date;

public class PesquisarContratosDAOImpl implements PesquisarContratosDAO {

    /**
     * Each delegate field starts null and is filled by its own getter on first use; the two are
     * independent of each other.
     */
    private PesquisarContratoDelegate delegate;
    private CommonDelegate commonDelegate;

    private PesquisarContratoDelegate getDelegate() {

        if (this.delegate == null) {
            this.delegate = new PesquisarContratoDelegate();
        }

        return delegate;
    }

    /**
     * Same lazy pattern as getDelegate, but for the CommonDelegate that only
     * listarServicosContratados uses.
     */
    private CommonDelegate getCommonDelegate() {

        if (this.commonDelegate == null) {
            this.commonDelegate = new CommonDelegate();
        }

        return commonDelegate;
    }

    public ListaServicosResponse listarServicosContratados(UsuarioRequest usuario, PaginacaoRequest paginacao) throws Exception {

        try {

            LoggerUtil.logWarn(getClass(), "BEGIN");

            StringBuffer log = new StringBuffer();

            log.append("\n\n\n PARAMETROS listarServicosContratos()").append("\n\t - usuario [").append(usuario)
               .append("]").append("\n\t - Paginacao [").append(paginacao).append("]").append("\n\n");

            LoggerUtil.logWarn(getClass(), log.toString());

            // Only the client code from usuario goes to CommonDelegate.listarServico; a null
            // usuario throws NullPointerException here, after its dump has already been logged as
            // "null".
            return getCommonDelegate().listarServico(usuario.getCodigoCliente());
        } finally {

            LoggerUtil.logWarn(getClass(), "END");
        }
    }

    public ContratoResponse detalharContrato(UsuarioRequest usuario, Long numeroContrato) throws Exception {

        try {

            LoggerUtil.logWarn(getClass(), "BEGIN");

            StringBuffer log = new StringBuffer();

            // This dump reads usuario.getCodigoCliente() directly, so usuario must be non-null
            // before the delegate can be called.
            log.append("\n\n\n PARAMETROS detalharContrato() ")
               .append("\n\t - usuario - Codigo Cliente ["+ usuario.getCodigoCliente() + "]")
               .append("\n\t - numeroContrato ["+ numeroContrato + "]");

            LoggerUtil.logWarn(getClass(), log.toString());
            
            return getDelegate().detalharContrato(usuario, numeroContrato);
        } finally {

            LoggerUtil.logWarn(getClass(), "END");
        }
    }

    public ListaContratosResponse listarContratos(final UsuarioRequest usuario, final PaginacaoRequest paginacao,
            final Date dataInicial, final Date dataFinal, final Integer codigoServicoContratado,
            final String statusContrato, final String numeroPlaca, final String numeroChassi, final String tipoPessoa,
            final String nomeCliente, final Long numeroCpfCnpj, final Long numeroProposta,
            final boolean valida_contrato, final String acaoListarContrato) throws Exception {

        try {

            LoggerUtil.logWarn(getClass(), "BEGIN");

            StringBuffer log = new StringBuffer();

            // The dump reads getNumeroPagina, getTotalRegistros and getTipoOrdenacao, so usuario
            // and paginacao must both be non-null; the remaining arguments may be null and are
            // logged as "null".
            log.append("\n\n\n PARAMETROS listarContratos() ")
               .append("\n\t - usuario - Id [").append(usuario.getCodigoCliente()).append("]")
               .append("\n\t - Paginacao - Pagina [").append(paginacao.getNumeroPagina()).append("]")
               .append("\n\t - Paginacao - Total Registro [").append(paginacao.getTotalRegistros()).append("]")
               .append("\n\t - Paginacao - Tipo Ordenacao [").append(paginacao.getTipoOrdenacao()).append("]")
               .append("\n\t - codigoServicoContratado [").append(codigoServicoContratado).append("]")
               .append("\n\t - statusContrato [").append(statusContrato).append("]")
               .append("\n\t - numeroPlaca [").append(numeroPlaca).append("]")
               .append("\n\t - numeroChassi [").append(numeroChassi).append("]")
               .append("\n\t - tipoPessoa [").append(tipoPessoa).append("]")
               .append("\n\t - nomeCliente [").append(nomeCliente).append("]")
               .append("\n\t - numeroCpfCnpj [").append(numeroCpfCnpj).append("]")
               .append("\n\t - numeroProposta [").append(numeroProposta).append("]")
               .append("\n\t - dataInicial [").append(dataInicial).append("]")
               .append("\n\t - dataFinal [").append(dataFinal).append("]")
               .append("\n\t - valida_contrato [").append(valida_contrato).append("]")
               .append("\n\t - tipoAcao [").append(acaoListarContrato).append("]").append("\n\n");

            LoggerUtil.logWarn(getClass(), log.toString());

            // The delegate receives numeroCpfCnpj before nomeCliente, the reverse of this method's
            // parameter order, so keep that order when editing either signature; every other
            // argument keeps its position.
            return getDelegate().listarContratos(usuario, paginacao, dataInicial, dataFinal, codigoServicoContratado,
                                                 statusContrato, numeroPlaca, numeroChassi, tipoPessoa, numeroCpfCnpj,
                                                 nomeCliente, numeroProposta, valida_contrato, acaoListarContrato);
        } finally {

            LoggerUtil.logWarn(getClass(), "END");
        }
    }

    /**
     * Takes no input, so there is no parameter dump and no BEGIN line; finally still logs END
     * after the combo list returns or the call throws.
     */
    public ListaCombosResponse listarMotivosContato() throws Exception {

        try {

            return getDelegate().listarMotivosContato();
        } finally {

            LoggerUtil.logWarn(getClass(), "END");
        }
    }

    public ListaHistoricosResponse consultarHistoricoContato(final UsuarioRequest usuario, final String numeroProtocolo,
                                                             final String dataInicial,
                                                             final String dataFinal) throws Exception {

        try {

            LoggerUtil.logWarn(getClass(), "BEGIN");

            StringBuffer log = new StringBuffer();

            log.append("\n\n\n PARAMETROS consultarHistoricoContato() ")
               .append("\n\t - usuario - Id [").append(usuario.getCodigoCliente()).append("]")
               .append("\n\t - numeroProtocolo [").append(numeroProtocolo).append("]")
               .append("\n\t - dataInicial [").append(dataInicial).append("]")
               .append("\n\t - dataFinal [").append(dataFinal).append("]").append("\n\n");

            LoggerUtil.logWarn(getClass(), log.toString());

            // Both dates arrive and are forwarded as strings, with no parsing or range check here,
            // so their format is whatever the delegate expects.
            return getDelegate().consultarHistoricoContato(usuario, numeroProtocolo, dataInicial, dataFinal);
        } finally {

            LoggerUtil.logWarn(getClass(), "END");
        }
    }

    /**
     * Declares no checked exceptions, so the delegate's listaVeiculosCliente throws none that
     * would need declaring here; the dump reads both getCodigoCliente and getIdUsuario, so usuario
     * must be non-null.
     */
    public ListaContratosResponse listaVeiculosCliente(final UsuarioRequest usuario) {

        try {

            LoggerUtil.logWarn(getClass(), "BEGIN");

            StringBuffer log = new StringBuffer();

            log.append("\n\n\n PARAMETROS listaVeiculosCliente() ")
               .append("\n\t - cliente - Id [").append(usuario.getCodigoCliente()).append("]")
               .append("\n\t - usuario id [").append(usuario.getIdUsuario()).append("]");

            LoggerUtil.logWarn(getClass(), log.toString());

            return getDelegate().listaVeiculosCliente(usuario);
        } finally {

            LoggerUtil.logWarn(getClass(), "END");
        }
    }

}
