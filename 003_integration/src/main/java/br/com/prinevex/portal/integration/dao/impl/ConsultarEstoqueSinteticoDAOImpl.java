/*
 * Serves the portal's stock-summary queries through two middleware delegates. The stock delegate
 * answers the fixed-asset queries, and the shipment delegate answers the representative list and
 * the materials query. Each delegate is built on first use and then reused by later calls on the
 * same instance. Most methods log the request parameters and pass their arguments on unchanged.
 * Two methods build a new response: the representative list is mapped from combo entries, and the
 * total detail copies an asset-detail response into a product-list response.
 */
package br.com.prinevex.portal.integration.dao.impl;

import br.com.prinevex.middleware.delegate.ConsultarEstoqueDelegate;
import br.com.prinevex.middleware.delegate.ConsultarRemessaEstoqueDelegate;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.ConsultarEstoqueSinteticoDAO;
import br.com.prinevex.portal.integration.dto.Representante;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaCombosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaDetalheImobilizadosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaGrupoImobilizadoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaProdutosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaRepresentantesResponse;

/**
 * Each method wraps one delegate call between BEGIN and END warnings; END
 * is logged from finally, so it appears even when the delegate throws.
 */
public class ConsultarEstoqueSinteticoDAOImpl implements ConsultarEstoqueSinteticoDAO {

	/**
	 * Stock delegate, null until getDelegate() first runs; it serves the asset queries and the
	 * total detail.
	 */
	private ConsultarEstoqueDelegate delegate;
	/**
	 * Shipment delegate, null until getDelegateRemessa() first runs; it serves the representative
	 * list and the materials query.
	 */
	private ConsultarRemessaEstoqueDelegate delegateRemessa;

	/**
	 * Returns the cached stock delegate and creates it on the first call, so methods must go
	 * through here and never read the field, which starts null.
	 */
	private ConsultarEstoqueDelegate getDelegate() {
		if (delegate == null) {
			delegate = new ConsultarEstoqueDelegate();
		}
		return delegate;
	}

	/**
	 * Returns the cached shipment delegate and creates it on the first call; read the delegate
	 * through this getter, because the field starts null.
	 */
	private ConsultarRemessaEstoqueDelegate getDelegateRemessa() {
		if (delegateRemessa == null) {
			delegateRemessa = new ConsultarRemessaEstoqueDelegate();
		}
		return delegateRemessa;
	}

	/*
	 * (non-Javadoc)
	 * @see br.com.prinevex.portal.integration.dao.ConsultarEstoqueSinteticoDAO#listarRepresentanteEstoque(br.com.prinevex.portal.integration.request.dto.UsuarioRequest)
	 */
	public ListaRepresentantesResponse listarRepresentanteEstoque(UsuarioRequest usuarioRequest) throws Exception {
		// Stays null until the list is built from the combo that the shipment delegate returns.
		ListaRepresentantesResponse response = null;
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");

			LoggerUtil.logWarn(getClass(), "Listar Representante Estoque.");
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARÂMETROS ");

			log.append("\n\t - código representante [").append(usuarioRequest).append("]");
			log.append("\n\t - idUsuarioLogado [").append(usuarioRequest).append("]");

			LoggerUtil.logWarn(getClass(), log.toString());

			// The representative list comes from the shipment delegate, not the stock one. A null
			// combo response would throw NullPointerException at getValues() below, and END would
			// still be logged.
			ListaCombosResponse combos = getDelegateRemessa().listarRepresentanteEstoque(usuarioRequest);
			response = new ListaRepresentantesResponse();

			// One representative per combo entry: the identifier is the code and the value the name;
			// no entries when the delegate failed.
			Representante[] representanteEstoque = new Representante[combos.getValues() == null ? 0 : combos.getValues().length];

			Representante representantes = null;
			// Each index copies one combo entry, and the arrays stay aligned by position. For
			// example, an entry with identifier 42 and value "Centro" becomes a representative
			// with code 42 and name "Centro".
			for (int i = 0; i < representanteEstoque.length; i++) {
				representantes = new Representante();
				representantes.setCodigo(Long.valueOf(combos.getValues()[i].getIdentifier()));
				representantes.setNome(combos.getValues()[i].getValue());

				representanteEstoque[i] = representantes;
			}

			// The delegate's code and description reach the caller.
			response.setErrorCode(combos.getErrorCode());
			response.setErrorDescription(combos.getErrorDescription());
			// When the delegate sent no values this is an empty array, not null, so callers can
			// loop over it without a null check.
			response.setrepresentantes(representanteEstoque);

			return response;
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	/*
	 * (non-Javadoc)
	 * @see br.com.prinevex.portal.integration.dao.ConsultarEstoqueSinteticoDAO#consultarEstoqueImobilizado(br.com.prinevex.portal.integration.request.dto.UsuarioRequest, java.lang.Long, java.lang.String)
	 */
	public ListaGrupoImobilizadoResponse consultarEstoqueImobilizado(UsuarioRequest usuarioRequest,
			Long codigoRepresentante, String tipoProduto) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			LoggerUtil.logWarn(getClass(), "Consultar Estoque Imobilizado.");

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARÂMETROS ");
			// usuarioRequest must be non-null, because its getters run here before the delegate
			// call; a null request throws before any query is made.
			log
					.append("\n\t - código representante [")
					.append(usuarioRequest.getCodigoCliente())
					.append("]");
			log
					.append("\n\t - idUsuarioLogado [")
					.append(usuarioRequest.getIdUsuario())
					.append("]");
			log
					.append("\n\t - código Usuário [")
					.append(usuarioRequest.getIdUsuario())
					.append("]");
			LoggerUtil.logWarn(getClass(), log.toString());

			// All three arguments go to the stock delegate unchanged, and its response or
			// exception reaches the caller as is, after END is logged.
			return getDelegate().consultarEstoqueImobilizado(usuarioRequest,
					codigoRepresentante, tipoProduto);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	/*
	 * (non-Javadoc)
	 * @see br.com.prinevex.portal.integration.dao.ConsultarEstoqueSinteticoDAO#consultarEstoqueMateriais(br.com.prinevex.portal.integration.request.dto.UsuarioRequest, java.lang.Long, int, java.lang.String)
	 */
	public ListaProdutosResponse consultarEstoqueMateriais(
			UsuarioRequest usuarioRequest, Long codigoRepresentante,
			int codigoSubGrupoMaterial, String tipoProduto) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			LoggerUtil.logWarn(getClass(), "Consultar Estoque Materiais.");

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARÂMETROS ");
			log
					.append("\n\t - códigoRepresentanteLogado [")
					.append(usuarioRequest.getCodigoCliente())
					.append("]");
			log
					.append("\n\t - idUsuarioLogado [")
					.append(usuarioRequest.getIdUsuario())
					.append("]");
			// A null codigoRepresentante is appended as "null", so building the log never fails on
			// it.
			log.append("\n\t - representantePesquisaCódigo [").append(
					codigoRepresentante).append("]");
			log.append("\n\t - codigoSubgrupoMaterial [").append(
					codigoSubGrupoMaterial).append("]");

			// Materials go through the shipment delegate, while the asset queries in this class
			// use the stock delegate; the four arguments pass through unchanged.
			return getDelegateRemessa()
					.consultarEstoqueMateriais(usuarioRequest,
							codigoRepresentante, codigoSubGrupoMaterial,
							tipoProduto);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	/*
	 * (non-Javadoc)
	 * @see br.com.prinevex.portal.integration.dao.ConsultarEstoqueSinteticoDAO#consultarDetalheImobilizado(br.com.prinevex.portal.integration.request.dto.UsuarioRequest, java.lang.Long, int, int, int, java.lang.String)
	 */
	public ListaDetalheImobilizadosResponse consultarDetalheImobilizado(
			UsuarioRequest usuarioRequest, Long codigoRepresentante,
			int statusPesquisa, int codigoModeloImobilizado,
			int tipoImobilizado, String tipoProduto) throws Exception {

		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			StringBuffer log = new StringBuffer();
			LoggerUtil.logWarn(getClass(), "BEGIN");
			LoggerUtil.logWarn(getClass(), "Consultar Detalhe Imobilizado.");

			log.append("\n\n\n PARÂMETROS ");
			// The logged-in representative comes from the request's client code, and the
			// representative being searched comes from codigoRepresentante; the two can differ.
			log
					.append("\n\t - códigoRepresentanteLogado [")
					.append(usuarioRequest.getCodigoCliente())
					.append("]");
			log
					.append("\n\t - idUsuarioLogado [")
					.append(usuarioRequest.getIdUsuario())
					.append("]");
			log.append("\n\t - representantePesquisaCódigo [").append(
					codigoRepresentante).append("]");
			log.append("\n\t - statusPesquisa [").append(statusPesquisa)
					.append("]");
			log.append("\n\t - códigoModeloImobilizado [").append(
					codigoModeloImobilizado).append("]");
			log.append("\n\t - tipoImobilizado [").append(tipoImobilizado)
					.append("]");
			log.append("\n\t - tipoProduto [").append(tipoProduto).append("]");
			LoggerUtil.logWarn(getClass(), log.toString());

			// The six arguments are forwarded in the same order to the stock delegate, which does
			// any filtering by status, model, type or product type.
			return getDelegate().consultarDetalheImobilizado(usuarioRequest,
					codigoRepresentante, statusPesquisa,
					codigoModeloImobilizado, tipoImobilizado, tipoProduto);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	/*
	 * (non-Javadoc)
	 * @see br.com.prinevex.portal.integration.dao.ConsultarEstoqueSinteticoDAO#consultarDetalheTotal(br.com.prinevex.portal.integration.request.dto.UsuarioRequest, java.lang.Long, int, int)
	 */
	public ListaProdutosResponse consultarDetalheTotal(
			UsuarioRequest usuarioRequest, Long codigoRepresentante,
			int statusPesquisa, int tipoImobilizado) throws Exception {
		// Stays null until the delegate's asset detail is copied into it.
		ListaProdutosResponse response = null;
		try {
			StringBuffer log = new StringBuffer();
			LoggerUtil.logWarn(getClass(), "BEGIN");
			LoggerUtil.logWarn(getClass(), "Consulta Detalhe Total.");

			log.append("\n\n\n PARÂMETROS ");
			log
					.append("\n\t - códigoRepresentanteLogado [")
					.append(usuarioRequest.getCodigoCliente())
					.append("]");
			log
					.append("\n\t - idUsuarioLogado [")
					.append(usuarioRequest.getIdUsuario())
					.append("]");
			log.append("\n\t - representantePesquisaCódigo [").append(
					codigoRepresentante).append("]");
			log.append("\n\t - statusPesquisa [").append(statusPesquisa)
					.append("]");
			log.append("\n\t - tipoImobilizado [").append(tipoImobilizado)
					.append("]");

			LoggerUtil.logWarn(getClass(), log.toString());

			// The asset detail of the representative, status and type, with no model filter (0)
			// and no product type.
			ListaDetalheImobilizadosResponse detalhe = getDelegate().consultarDetalheImobilizado(usuarioRequest,
					codigoRepresentante, statusPesquisa, 0, tipoImobilizado, null);
			// The new response is built only after the delegate returns; an exception in the call
			// skips it, and END is still logged.
			response = new ListaProdutosResponse();

			// The error code and description are copied field by field, so a failure reported by
			// the delegate reaches the caller inside a normal return, with no exception. A null
			// detail would throw here.
			response.setErrorCode(detalhe.getErrorCode());
			response.setErrorDescription(detalhe.getErrorDescription());
			response.setProdutos(detalhe.getProdutos());

			// The caller receives a product-list response whose products are the asset detail's
			// products, unfiltered by model.
			return response;
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}
}
